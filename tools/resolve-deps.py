import re, sys, os, urllib.request, xml.etree.ElementTree as ET, concurrent.futures as cf, functools, json
REPO='https://repo.maven.apache.org/maven2/'
NS='{http://maven.apache.org/POM/4.0.0}'
def fetch(path):
    c='/tmp/pomcache/'+path.replace('/','_')
    if os.path.exists(c):
        d=open(c,'rb').read(); return None if d==b'404' else d
    try: d=urllib.request.urlopen(REPO+path,timeout=60).read()
    except Exception as e:
        d=b'404'
    open(c,'wb').write(d); return None if d==b'404' else d
def gp(g,a,v,ext): return f"{g.replace('.','/')}/{a}/{v}/{a}-{v}.{ext}"
@functools.lru_cache(None)
def versions(g,a):
    d=fetch(f"{g.replace('.','/')}/{a}/maven-metadata.xml")
    if not d: return []
    return [e.text for e in ET.fromstring(d).iter('version')]
def vkey(v):
    parts=re.split(r'[.\-]',v); k=[]
    for p in parts:
        k.append((1,int(p),'') if p.isdigit() else (0,0,p))
    return k
def t(e,n):
    x=e.find(NS+n); return x.text.strip() if x is not None and x.text else None
@functools.lru_cache(None)
def pom(g,a,v):
    d=fetch(gp(g,a,v,'pom'))
    if not d: return None
    r=ET.fromstring(d); props={'project.version':v,'project.groupId':g,'version':v,'pom.version':v}
    dm={}
    par=r.find(NS+'parent')
    if par is not None:
        pp=pom(t(par,'groupId'),t(par,'artifactId'),t(par,'version'))
        if pp: props.update(pp['props']); dm.update(pp['dm'])
        props['project.parent.version']=t(par,'version')
    props.update({'project.version':v,'project.groupId':g,'version':v,'pom.version':v,'project.artifactId':a})
    pr=r.find(NS+'properties')
    if pr is not None:
        for c in pr: props[c.tag.replace(NS,'')]=(c.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s: s=re.sub(r'\$\{([^}]+)\}',lambda m: props.get(m.group(1),m.group(0)),s)
        return s
    dmn=r.find(NS+'dependencyManagement')
    if dmn is not None:
        for d in dmn.iter(NS+'dependency'):
            dg,da,dv=sub(t(d,'groupId')),sub(t(d,'artifactId')),sub(t(d,'version'))
            if t(d,'scope')=='import' and dv:
                b=pom(dg,da,dv)
                if b: 
                    for k,val in b['dm'].items(): dm.setdefault(k,val)
            else: dm[(dg,da)]=dv
    deps=[]
    dn=r.find(NS+'dependencies')
    if dn is not None:
        for d in dn.findall(NS+'dependency'):
            sc=t(d,'scope') or 'compile'; opt=t(d,'optional')
            if sc not in ('compile','runtime') or opt=='true': continue
            dg,da=sub(t(d,'groupId')),sub(t(d,'artifactId'))
            dv=sub(t(d,'version')) or dm.get((dg,da))
            deps.append((dg,da,dv))
    return {'props':props,'dm':dm,'deps':deps,'packaging':sub(t(r,'packaging')) or 'jar'}
def norm(g,a,v):
    if v is None: return None
    v=v.strip()
    if v[0] in '[(':
        lo=v[1:].split(',')[0].strip(' ])')
        v=lo if lo else None
        if v is None: vs=versions(g,a); return vs[-1] if vs else None
    return v
def exists(g,a,v): return fetch(gp(g,a,v,'pom')) is not None
def pick_existing(g,a,v):
    if exists(g,a,v): return v
    vs=[x for x in versions(g,a) if 'alpha' not in x and 'beta' not in x and 'rc' not in x.lower()]
    higher=[x for x in vs if vkey(x)>=vkey(v)]
    cand=sorted(higher,key=vkey)[:1] or sorted(vs,key=vkey)[-1:]
    return cand[0] if cand else None
roots=[l.split(':') for l in open(sys.argv[1]).read().split()]
pinned={(g,a):v for g,a,v,*_ in roots}
chosen=dict(pinned)
queue=[(g,a,v) for g,a,v,*_ in roots]
seen=set()
skip=set(l.strip() for l in open(sys.argv[2]).read().split()) if len(sys.argv)>2 else set()
while queue:
    nxt=[]
    for g,a,v in queue:
        if (g,a,v) in seen: continue
        seen.add((g,a,v))
        p=pom(g,a,v)
        if not p: print('NOPOM',g,a,v,file=sys.stderr); continue
        for dg,da,dv in p['deps']:
            if f"{dg}:{da}" in skip or dg=='org.robolectric': continue
            dv=norm(dg,da,dv)
            if dv is None: print('NOVER',dg,da,'from',g,a,file=sys.stderr); continue
            if (dg,da) in pinned: continue
            cur=chosen.get((dg,da))
            if cur is None or vkey(dv)>vkey(cur):
                chosen[(dg,da)]=dv
            nxt.append((dg,da,chosen[(dg,da)]))
    queue=nxt
# fix nonexistent versions and recompute
res=[]
for (g,a),v in sorted(chosen.items()):
    v2=pick_existing(g,a,v)
    if v2 is None: print('MISSING',g,a,v,file=sys.stderr); continue
    if v2!=v: print('BUMP',g,a,v,'->',v2,file=sys.stderr)
    p=pom(g,a,v2); pk=p['packaging'] if p else 'jar'
    if pk=='pom': continue
    ext='aar' if pk=='aar' else 'jar'
    if fetch(gp(g,a,v2,ext)+'.sha1') is None:
        ext='jar' if ext=='aar' else 'aar'
        if fetch(gp(g,a,v2,ext)+'.sha1') is None: print('NOFILE',g,a,v2,file=sys.stderr); continue
    res.append(f"{g}:{a}:{v2}:{ext}")
print('\n'.join(res))
